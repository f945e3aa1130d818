// Stand-in for the UI runtime's utilities (outside code that can't be had).
package com.cs.util;

import java.net.URL;

public class Utils
{
	/** The URL that name stands for when read relative to base. */
	public static URL resolveRelativeURL(URL base, String name) throws Exception
	{
		return new URL(base, name);
	}
}
