// Stand-in for the UI runtime's focus policy (outside code that can't be had): the components added
// here take the focus in the order they were added, ahead of the form's other components.
package com.cs.uid.renderer.java.runtime;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SortingFocusTraversalPolicy;

public class FocusControlPolicy extends SortingFocusTraversalPolicy
{
	private final List<Component> order = new ArrayList<Component>();

	public FocusControlPolicy()
	{
		super(null);
		setComparator(Comparator.comparingInt(this::rank));
	}

	private int rank(Component c)
	{
		int i = order.indexOf(c);
		return i < 0 ? Integer.MAX_VALUE : i;
	}

	public void addComponent(JComponent c)
	{
		order.add(c);
	}
}
