// Stand-in for the UI runtime's document stream (outside code that can't be had): what a form's
// writeDocument writes its text into.
package com.cs.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TextOutputStream extends FilterOutputStream
{
	private String encoding = "UTF-8";

	public TextOutputStream(OutputStream out)
	{
		super(out);
	}

	/** The character set that printString writes in from now on. */
	public void setEncoding(String encoding)
	{
		this.encoding = encoding;
	}

	public void printString(String s) throws IOException
	{
		out.write(s.getBytes(encoding));
	}
}
