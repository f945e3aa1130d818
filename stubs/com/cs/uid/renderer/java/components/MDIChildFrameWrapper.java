// Stand-in for the UI runtime's MDI child frame (outside code that can't be had): a scripted form whose
// component is an internal frame of the main window.
package com.cs.uid.renderer.java.components;

import javax.swing.JInternalFrame;

import com.cs.uid.renderer.java.runtime.UIRunTime;

public class MDIChildFrameWrapper extends BeanWrapper
{
	private UIRunTime.MainFrame mainFrame;

	public MDIChildFrameWrapper()
	{
		super(new JInternalFrame("Beyanname", true, false, true, true));
	}

	public UIRunTime.MainFrame getMainFrame()
	{
		return mainFrame;
	}

	public void setMainFrame(UIRunTime.MainFrame mainFrame)
	{
		this.mainFrame = mainFrame;
	}
}
