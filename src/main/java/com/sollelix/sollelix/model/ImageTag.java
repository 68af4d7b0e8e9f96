package com.sollelix.sollelix.model;

/**
 * Set on an image view: which URL it shows and whether that image has finished loading.
 */
public class ImageTag {

	private String url;
	private boolean loaded;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}
}
