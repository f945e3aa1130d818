// Stand-in for the UI runtime's init event (outside code that can't be had): handed to this_init.
package com.cs.uid.renderer.java.components.event;

import java.util.EventObject;

public class InitEvent extends EventObject
{
	public InitEvent(Object source)
	{
		super(source);
	}
}
