/*
 * Polls from the test thread, because the action's modal dialog keeps the event thread busy until
 * it is closed.
 */
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Runs a UI action on the event thread and reads the message box it shows, as a user would. */
class MessageBoxes
{
	static String messageAfter(Runnable action) throws Exception
	{
		// Holds what the action threw on the event thread, for the test thread to rethrow.
		Throwable[] failure = new Throwable[1];
		SwingUtilities.invokeLater(() -> {
			try
			{
				action.run();
			}
			catch (Throwable t)
			{
				failure[0] = t;
			}
		});
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end)
		{
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
				{
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					String message = String.valueOf(pane.getMessage());
					SwingUtilities.invokeAndWait(w::dispose);
					// Lets the action return after its dialog closes, so any failure is recorded
					// before the check.
					SwingUtilities.invokeAndWait(() -> { });
					if (failure[0] != null)
						throw new AssertionError(failure[0]);
					return message;
				}
			Thread.sleep(20);
		}
		throw new AssertionError("no message box was shown");
	}
}
