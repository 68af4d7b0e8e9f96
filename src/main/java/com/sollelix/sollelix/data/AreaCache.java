package com.sollelix.sollelix.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The area names the server sent with the last sign-in.
 */
public class AreaCache {

	private List areas = new ArrayList();

	public void setAreas(List areas) {
		this.areas = areas;
	}
}
