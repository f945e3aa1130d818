// Stand-in for the UI runtime's form wrapper (outside code that can't be had): a form is a panel of
// absolutely placed components whose script runs in the form's own scope.
package com.cs.uid.renderer.java.components;

import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

import com.cs.uid.renderer.java.runtime.FocusControlPolicy;
import com.cs.uid.renderer.java.runtime.ScriptRunTime;

public class BeanWrapper extends ComponentWrapper
{
	/** The form's script scope: the script's own names, then the form's Java members. */
	protected Scriptable scope;
	private URL url;
	private boolean inited;
	private FocusControlPolicy focusControlPolicy;

	public BeanWrapper()
	{
		this(new JPanel(null));
	}

	protected BeanWrapper(JComponent component)
	{
		super(component);
	}

	public void init() throws Exception
	{
		scope = ScriptRunTime.newScope(this);
	}

	public void setURL(URL url)
	{
		this.url = url;
	}

	public URL getURL()
	{
		return url;
	}

	/** Marks the form as built; its script is compiled and run after this. */
	public void setInited()
	{
		inited = true;
	}

	/** The script function of that name, or null when the script has none. */
	public Function findScriptFunction(String name)
	{
		Object f = scope.get(name, scope);
		return f instanceof Function ? (Function) f : null;
	}

	/**
	 * Calls the script function with Java arguments, strings, numbers and booleans as the script's
	 * own values, and returns its result as a Java value: a wrapped Java object unwrapped, a script
	 * object as it is, undefined as null.
	 */
	public Object executeScriptFunction(String name, Object[] args) throws Exception
	{
		Function f = findScriptFunction(name);
		if (f == null)
			throw new NoSuchMethodException("Script function not found: " + name);
		Context cx = Context.enter();
		try
		{
			Object[] jsArgs = new Object[args.length];
			for (int i = 0; i < args.length; i++)
				jsArgs[i] = args[i] instanceof String || args[i] instanceof Number || args[i] instanceof Boolean
					? args[i] : cx.getWrapFactory().wrap(cx, scope, args[i], null);
			return ScriptRunTime.toJava(f.call(cx, scope, scope, jsArgs));
		}
		finally
		{
			Context.exit();
		}
	}

	/** The focus order of this form's components, installed on first use. */
	public FocusControlPolicy getFocusControlPolicy()
	{
		if (focusControlPolicy == null)
		{
			focusControlPolicy = new FocusControlPolicy();
			component.setFocusTraversalPolicy(focusControlPolicy);
			component.setFocusTraversalPolicyProvider(true);
		}
		return focusControlPolicy;
	}

	/** What the scripts call host: the form itself, which shows their message boxes. */
	public BeanWrapper getHost()
	{
		return this;
	}

	public void msgBox(String message)
	{
		JOptionPane.showMessageDialog(component, message);
	}
}
