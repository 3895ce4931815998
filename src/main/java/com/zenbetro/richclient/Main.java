/*
 * Startup spans two threads: the main thread shows the splash and builds the Spring context and
 * Application, then hands window creation to the event dispatch thread and waits until the first
 * page is shown and the splash is closed. The nested classes are callbacks the framework invokes
 * on windows and commands.
 */
package com.zenbetro.richclient;

import com.zenbetro.richclient.application.SplashScreen;
import com.zenbetro.richclient.application.support.flexdock.FlexApplicationPage;
import com.zenbetro.richclient.application.support.flexdock.FlexMultiPageApplicationWindow;

import java.awt.Dimension;
import java.awt.EventQueue;

import javax.swing.JOptionPane;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.config.ApplicationLifecycleAdvisor;
import org.springframework.richclient.application.config.ApplicationWindowAware;
import org.springframework.richclient.application.config.ApplicationWindowConfigurer;
import org.springframework.richclient.command.ActionCommandExecutor;

/**
 * Starts the client: shows the splash screen while the application context loads, then opens
 * the main window on its first page.
 */
public class Main {

	public static final String TITLE = "Zenbetro Rich Client";

	public static void main(String[] args) throws Exception {
		final SplashScreen splash = new SplashScreen();
		splash.setTitle(TITLE);
		splash.showSplash();
		// The Application built next takes the bean named lifecycleAdvisor, so that bean must
		// exist and be an ApplicationLifecycleAdvisor or the cast fails.
		ApplicationContext context = new ClassPathXmlApplicationContext("richclient-application-context.xml");
		// No reference is kept here; the window code below reaches the application through
		// Application.instance().
		new Application((ApplicationLifecycleAdvisor) context.getBean("lifecycleAdvisor"), context);
		// invokeAndWait blocks the main thread until the window is built on the event dispatch
		// thread, and rethrows a failure there as an exception from main.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				FlexMultiPageApplicationWindow window = new FlexMultiPageApplicationWindow();
				Application.instance().getWindowManager().add(window);
				// The splash closes only after this page is shown, so it stays up through window
				// construction.
				window.showPage("mainPage");
				splash.closeSplash();
			}
		});
	}

	/** Opens the window titled and sized, with its menu, tool and status bars. */
	public static class Advisor extends ApplicationLifecycleAdvisor {

		public void onPreWindowOpen(ApplicationWindowConfigurer configurer) {
			// The parent runs first, so the title, size and bars set below are applied after it.
			super.onPreWindowOpen(configurer);
			configurer.setTitle(TITLE);
			configurer.setInitialSize(new Dimension(900, 650));
			configurer.setShowMenuBar(true);
			configurer.setShowToolBar(true);
			configurer.setShowStatusBar(true);
		}

		/** The first page answers the shared hello command. */
		public void onWindowCreated(ApplicationWindow window) {
			// The window's page must be a FlexApplicationPage, or this cast throws
			// ClassCastException.
			final FlexApplicationPage page = (FlexApplicationPage) window.getPage();
			page.register("helloCommand", new ActionCommandExecutor() {
				public void execute() {
					// The dialog is parented to the page's control and names the page by its ID.
					JOptionPane.showMessageDialog(page.getControl(), "Hello from " + page.getId());
				}
			});
		}
	}

	/** Shows a page of the window. */
	public static class ShowPageExecutor implements ActionCommandExecutor, ApplicationWindowAware {

		private FlexMultiPageApplicationWindow window;
		private String pageID;

		public void setApplicationWindow(ApplicationWindow window) {
			// The window must be a FlexMultiPageApplicationWindow, since execute needs its
			// showPage.
			this.window = (FlexMultiPageApplicationWindow) window;
		}

		public void setPageID(String pageID) {
			this.pageID = pageID;
		}

		public void execute() {
			// Relies on setApplicationWindow and setPageID having run before the command executes.
			window.showPage(pageID);
		}
	}
}
