// Stand-in for the UI runtime's script support (outside code that can't be had): compiles the forms'
// scripts with Rhino and runs each in its form's own scope.
package com.cs.uid.renderer.java.runtime;

import java.io.StringReader;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

import com.cs.uid.renderer.java.components.BeanWrapper;

public class ScriptRunTime
{
	private static final Pattern MARKER = Pattern.compile("&#(\\d+);");
	private static final Deque<BeanWrapper> environments = new ArrayDeque<BeanWrapper>();
	private static Scriptable global;

	public static URL urlFromString(String url) throws Exception
	{
		return new URL(url);
	}

	/** Makes se the current script environment until the matching popSE. */
	public static void pushSE(BeanWrapper se)
	{
		environments.push(se);
	}

	public static void popSE()
	{
		environments.pop();
	}

	public static BeanWrapper getCurrentSE()
	{
		return environments.peek();
	}

	/** Turns the &#NN; markers back into their characters and compiles the script. */
	public static Script compileScript(String code, String name) throws Exception
	{
		Matcher m = MARKER.matcher(code);
		StringBuffer source = new StringBuffer();
		while (m.find())
			m.appendReplacement(source, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1)))));
		m.appendTail(source);
		Context cx = enter();
		try
		{
			return cx.compileReader(globalScope(cx), new StringReader(source.toString()), name, 1, null);
		}
		finally
		{
			Context.exit();
		}
	}

	/** Runs the compiled script in the form's scope, defining its variables and functions there. */
	public static void initScript(Object wrapper, Scriptable scope, Script script) throws Exception
	{
		Context cx = enter();
		try
		{
			script.exec(cx, scope);
		}
		finally
		{
			Context.exit();
		}
	}

	/**
	 * A scope whose own names are the script's, behind them the wrapper's public fields, methods
	 * and properties, and behind those the standard objects with java and Packages.
	 */
	public static Scriptable newScope(Object wrapper)
	{
		Context cx = enter();
		try
		{
			Scriptable g = globalScope(cx);
			Scriptable scope = cx.newObject(g);
			scope.setPrototype(new NativeJavaObject(g, wrapper, wrapper.getClass()));
			scope.setParentScope(g);
			return scope;
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
		finally
		{
			Context.exit();
		}
	}

	/** A script value as Java sees it: wrapped Java objects unwrapped, undefined as null. */
	public static Object toJava(Object value)
	{
		if (value instanceof Wrapper)
			return ((Wrapper) value).unwrap();
		return value instanceof Undefined ? null : value;
	}

	private static Context enter()
	{
		Context cx = Context.enter();
		cx.setOptimizationLevel(-1);
		return cx;
	}

	private static synchronized Scriptable globalScope(Context cx)
	{
		if (global == null)
			global = cx.initStandardObjects(null);
		return global;
	}
}
