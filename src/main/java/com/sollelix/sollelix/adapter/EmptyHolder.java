/*
 * A holder class with no fields and only a package-private no-argument constructor.
 */
package com.sollelix.sollelix.adapter;

class EmptyHolder
{
	
	EmptyHolder()
	{
		super();
	}
}
