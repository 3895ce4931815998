package com.zenbetro.richclient.application.support.flexdock;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.flexdock.docking.DockingManager;
import org.flexdock.perspective.LayoutSequence;
import org.flexdock.perspective.PerspectiveManager;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationPage;
import org.springframework.richclient.application.ApplicationServices;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageDescriptor;
import org.springframework.richclient.application.PageDescriptorExt;
import org.springframework.richclient.application.PageListener;
import org.springframework.richclient.application.ViewDescriptor;
import org.springframework.richclient.application.WindowManager;
import org.springframework.richclient.application.config.ApplicationLifecycleAdvisor;
import org.springframework.richclient.application.config.ApplicationWindowConfigurer;
import org.springframework.richclient.application.support.AbstractApplicationPage;
import org.springframework.richclient.application.support.ApplicationWindowCommandManager;
import org.springframework.richclient.application.support.DefaultApplicationPage;
import org.springframework.richclient.application.support.DefaultApplicationWindowConfigurer;
import org.springframework.richclient.application.support.SingleViewPageDescriptor;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.richclient.command.CommandManager;
import org.springframework.richclient.command.TargetableActionCommand;
import org.springframework.richclient.progress.StatusBarCommandGroup;
import org.springframework.richclient.util.EventListenerListHelper;
import org.springframework.util.Assert;

/**
 * @see org.springframework.richclient.application.ApplicationWindow
 * 
 * Represents a particular "window" in the application. Each page provides a  
 * control for displaying in the application window. A single active page is 
 * visible at a time.
 * 
 * @notes
 * Pages within an application window are used to customize the active views and layout,
 * as well as provide the current command context. Additionally, when multiple 
 * application windows are in use, each active page for each window is individually controlled. 
 * The active page for a particular window can be changed.
 * 
 * At creation, a null, or no current page is initially set (by default), and thus views, layout, 
 * and current command context are not initially available. It is up to the 
 * implementer/developer to set the active to page at the appropriate time.
 *
 */
public class FlexMultiPageApplicationWindow implements ApplicationWindow
{
    
    protected Log logger = LogFactory.getLog(getClass());
    
    private static final String DEFAULT_APPLICATION_PAGE_BEAN_ID = "defaultApplicationPagePrototype";
    private final EventListenerListHelper pageListeners = new EventListenerListHelper(PageListener.class);
    private int number;
        
    private ApplicationWindowCommandManager commandManager;
    private CommandGroup menuBarCommandGroup;
    private CommandGroup toolBarCommandGroup;
    private StatusBarCommandGroup statusBarCommandGroup;
    private ApplicationWindowConfigurer windowConfigurer;
    
 
    
    /** Holds reference to the UI frame for this application window. */
    private JFrame control;
    
    /** Current page in this window. */
    private ApplicationPage currentPage;

    private WindowManager windowManager;

    /** Name of the top-level window control configuration Bean object. */
    protected String appWindowConfigBeanName = "appWindowConfig";
    
    private Map pages = new HashMap();
    
    private JPanel contentPanel;
    
    /**
     * The window number is the count of windows the manager already holds, so the first window
     * gets 0, the second 1, and so on.
     */
    public FlexMultiPageApplicationWindow() {
        this(Application.instance().getWindowManager().size());
    }
    
    /**
     * 
     * @param number
     */
    public FlexMultiPageApplicationWindow(int number) {
        // The order matters. The advisor sees the configurer before any commands exist, init()
        // then builds the command groups, and onCommandsCreated runs only once they are in place.
        this.number = number;
        getAdvisor().onPreWindowOpen(getWindowConfigurer());
        init();
        getAdvisor().onCommandsCreated(this);
        
    }
    
    protected void init() {
        commandManager = getAdvisor().createWindowCommandManager();
        menuBarCommandGroup = getAdvisor().getMenuBarCommandGroup();
        toolBarCommandGroup = getAdvisor().getToolBarCommandGroup();
        statusBarCommandGroup = getAdvisor().getStatusBarCommandGroup();        
        // This targeter is added before any caller can add a listener, so it is always the first
        // page listener.
        pageListeners.add(new FlexPageSharedCommandTargeter(this));
        // This sets the factory on PerspectiveManager statically, for every window. It runs before
        // showPage asks PerspectiveManager for its instance.
        PerspectiveManager.setFactory(new FlexPerspectiveFactory());
    } 
           
    
    public int getNumber() {
        return number;
    }
        
 
    /* (non-Javadoc)
     * @see org.springframework.richclient.application.ApplicationWindow#getPage()
     */
    public ApplicationPage getPage() {
        return currentPage;
    }
    
  
    protected ApplicationLifecycleAdvisor getAdvisor() {
        return Application.instance().getLifecycleAdvisor();
    }

  
    protected ApplicationServices getServices() {
        return Application.services();
    }
    
    /**
     * The configurer is created lazily on first use. The constructor reaches it before init(), so
     * the advisor's onPreWindowOpen gets the same instance that is later used for layout.
     */
    protected ApplicationWindowConfigurer getWindowConfigurer() {
        if (windowConfigurer == null) {
            windowConfigurer = initWindowConfigurer();
        }
        return windowConfigurer;
    }

    protected ApplicationWindowConfigurer initWindowConfigurer() {
        ApplicationWindowConfigurer appWinConfig = new DefaultApplicationWindowConfigurer(this);
    
        // Menu, tool and status bars start hidden. They show only if the advisor turns them back
        // on in onPreWindowOpen.
        appWinConfig.setShowMenuBar(false);
        appWinConfig.setShowToolBar(false);
        appWinConfig.setShowStatusBar(false);
        
        return appWinConfig;
    }

    public CommandManager getCommandManager() {
        return commandManager;
    }

    public Iterator getSharedCommands() {
        return commandManager.getSharedCommands();
    }

    public CommandGroup getMenuBar() {
        return menuBarCommandGroup;
    }

    public CommandGroup getToolBar() {
        return toolBarCommandGroup;
    }
    
    public StatusBarCommandGroup getStatusBar() {
        return statusBarCommandGroup;
    }

    public void setWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
    }
    
    
    protected final ApplicationPage createPage(ApplicationWindow window, String pageDescriptorId)
    {
        PageDescriptor descriptor = getPageDescriptor(pageDescriptorId);
        return createPage(descriptor);
    }
    
    protected PageDescriptor getPageDescriptor(String pageDescriptorId)
    {
        // An unknown id fails here with IllegalStateException. A bean of the wrong type fails
        // below with IllegalArgumentException.
        Assert.state(getServices().containsBean(pageDescriptorId), "Do not know about page or view descriptor with " +
                "name '" + pageDescriptorId + "' - check your context config");
        Object desc = getServices().getBean(pageDescriptorId);
        if (desc instanceof PageDescriptor)
        {
            return (PageDescriptor) desc;
        }
        else if (desc instanceof ViewDescriptor)
        {
            // A bare view descriptor is wrapped so it can be shown as a single-view page.
            return new SingleViewPageDescriptor((ViewDescriptor) desc);
        }

        throw new IllegalArgumentException("Page id '" + pageDescriptorId
                + "' is not backed by an ApplicationPageDescriptor");
    }   
   
    /**
     * Create and populate the configured visual components that make up the application window
     * and its content.
     */
    private void initWindow()
    {
        // The control field is assigned before initWindowControl runs because applyCustomLayout
        // reads the frame through getControl(), not through its parameter.
        control = createNewWindowControl();
        initWindowControl(control);

        // advisor callbacks
        getAdvisor().onWindowCreated(this);
        getAdvisor().showIntroComponentIfNecessary(this);
 
        // The frame is made visible only after layout, sizing and the intro component are done.
        // onWindowOpened therefore always sees a visible window.
        control.setVisible(true);
        
        getAdvisor().onWindowOpened(this);
    }


    /**
     * Actually create the ApplicationWindow control.
     * <p>
     * The default implementation does this by layering components around the configured
     * page where the page component provides the "content" for the window. Subclasses may
     * override this method as necessary.
     *
     * @param windowControl shell for this ApplicationWindow.
     */
    protected void initWindowControl(JFrame windowControl)
    {
        ApplicationWindowConfigurer configurer = getWindowConfigurer();

        applyStandardLayout(windowControl, configurer);        
        applyCustomLayout(windowControl, configurer);        
        prepareWindowForView(windowControl, configurer);
    }
  
    protected void applyStandardLayout(JFrame windowControl, ApplicationWindowConfigurer configurer)
    {
        // determine properties
        windowControl.setTitle(configurer.getTitle());
        windowControl.setIconImage(configurer.getImage());

        // create the window's menu bar, status bar and content panel
        JMenuBar menuBar = createMenuBarControl();
        JComponent toolBar = createToolBarControl();
        JComponent statusBar = createStatusBarControl();

        if (menuBar != null)
        {          
            windowControl.setJMenuBar(menuBar);
        }
               
        windowControl.getContentPane().setLayout(new BorderLayout());
        if (toolBar != null)
        {
            windowControl.getContentPane().add(toolBar, BorderLayout.NORTH);
        }
        if (statusBar != null)
        {
            windowControl.getContentPane().add(statusBar, BorderLayout.SOUTH);
        }
    }
    
    
    protected void applyCustomLayout(JFrame windowControl, ApplicationWindowConfigurer configurer)
    {
        contentPanel = new JPanel(new BorderLayout());
        // contentPanel exists only after the first showPage. Page switches and reloadPageLayout
        // depend on it, and it is the container into which perspectives are loaded.
        getControl().getContentPane().add(contentPanel);
   
        ApplicationPage currentPage = getPage();
        // The current page must already be set. showPage assigns it before calling initWindow.
        contentPanel.add(currentPage.getControl(), BorderLayout.CENTER);
    }
    
    /**
     * Each page id is created once and cached in pages, so switching back reuses the same page and
     * its control. Asking for the id already shown changes nothing, but it still re-targets the
     * shared commands and repaints.
     */
    public void showPage(String pageID) {
        
        PerspectiveManager mgr = PerspectiveManager.getInstance();
        
        // Initial load of first Page.
        if(currentPage == null) 
        {
            // The perspective is switched before the page is created and laid out, so the loaded
            // layout matches the page being shown.
            mgr.setCurrentPerspective(pageID);
            
            // Create first page.
            currentPage = createPage(this, pageID);   
            pages.put(pageID, currentPage);     
            
            // Render main window with this page.
            initWindow(); 
            
            pageListeners.fire("pageOpened", currentPage);                           
            // This runs after initWindow because contentPanel does not exist until then.
            reloadPageLayout(pageID, true);                      
        }
        
        else if (!currentPage.getId().equals(pageID)) 
        {
            mgr.setCurrentPerspective(pageID);
            
            ApplicationPage oldPage = currentPage;                   
            
            if (pages.containsKey(pageID)) 
            {                
                // Second load of same page. Page already exists in memory.                 
                currentPage = (ApplicationPage) pages.get(pageID);     
                
                // Replace main window page with this page.
                contentPanel.removeAll();  
                // Only the page control is swapped here. The docking layout is reloaded without
                // the initial sequence, so the page keeps the arrangement it had.
                contentPanel.add(currentPage.getControl(), BorderLayout.CENTER); 
                
                // Call PerspectiveManager.loadPerspective()                
                reloadPageLayout(pageID, false);
                
            } 
            else 
            {            
                // This page doesn't exist anywhere, so it must be created.             
                currentPage = createPage(this, pageID);           
                pages.put(pageID, currentPage);
               
                contentPanel.removeAll();                
                contentPanel.add(currentPage.getControl(), BorderLayout.CENTER);                              
                reloadPageLayout(pageID, true);                       
            }
             
            // Notify listeners that the old page was closed and the new one opened.
            pageListeners.fire("pageClosed", oldPage);
            pageListeners.fire("pageOpened", currentPage);
           
        }   
        
        // Register the commands for each page and target/re-target 
        // the appropriate controllers for the new page.
        if (currentPage instanceof FlexApplicationPage) {            
            registerPageCommandExecutors((FlexApplicationPage) currentPage);
        }
        
        contentPanel.revalidate();
        contentPanel.repaint(); 

    }  
    
    public void reloadPageLayout(String pageID, boolean initial) {
        PerspectiveManager mgr = PerspectiveManager.getInstance();
      
        // The perspective and the docking port share the page id as their key.
        mgr.loadPerspective(pageID, contentPanel, true);
               
        // The initial layout sequence is applied only the first time a page is created. Later
        // visits load the stored perspective without it.
        if (initial) {  
            LayoutSequence sequence = mgr.getPerspective(pageID).getInitialSequence(true);
            sequence.apply(DockingManager.getDockingPort(pageID));
        }
    } 
    
    private void registerPageCommandExecutors(FlexApplicationPage page) {
        Iterator i = getSharedCommands();
        while (i.hasNext()) {
            // Every shared command must be a TargetableActionCommand. Any other type throws
            // ClassCastException here.
            TargetableActionCommand globalCommand = (TargetableActionCommand) i.next();

            // Each shared command is pointed at the executor that the new page offers for the same
            // command id.
            globalCommand.setCommandExecutor(page.getLocalCommandExecutor(globalCommand.getId()));
        }
    } 
    
    protected void prepareWindowForView(JFrame windowControl, ApplicationWindowConfigurer configurer)
    {
        // pack() realizes the components first. setSize then overrides the packed size with the
        // configured initial size.
        windowControl.pack();
        windowControl.setSize(configurer.getInitialSize());

        // center via graphics screen size, if possible
        try
        {
            Rectangle screenBounds = GraphicsEnvironment.getLocalGraphicsEnvironment()
                    .getMaximumWindowBounds();
            Dimension windowSize = windowControl.getSize();

            // centering calculation
            int x = screenBounds.x + (screenBounds.width - windowSize.width) / 2;
            int y = screenBounds.y + (screenBounds.height - windowSize.height) / 2;
            windowControl.setLocation(x, y);
        }
        catch (final Throwable t)
        {
            // just center; don't worry if that doesn't work
            windowControl.setLocationRelativeTo(null);
        }
    }
    
    
    /**
     * The JFrame windows by default will terminate the life of the whole
     * application. In some apps (i.e., this one), this will force termination,
     * regardless of the lifecycle advisor overriding this with code that will
     * make sure the user wants to exit the app. This method will prevent the
     * JFrame from its automatic exit, and instead offer the user
     * opportunity to cancel the operation.
     * <p>
     * The default implementation builds the core structure of the main frame
     * and uses this one JFrame for all pages.
     *
     * @return a configured JFrame
     */
    protected JFrame createNewWindowControl()
    {
        JFrame frame = new JFrame();
        
        // The frame never closes itself. The close button routes through close(), where the
        // advisor can veto it, and after a veto the window simply stays open.
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        WindowAdapter windowCloseHandler = new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent e)
            {
                FlexMultiPageApplicationWindow.this.close();
            }
        };
        frame.addWindowListener(windowCloseHandler);
        return frame;
    }
    
    public JFrame getControl()
    {
        return control;
    }
    
    /**
     * This is true from initWindow until close() clears the control.
     */
    public boolean isControlCreated()
    {
        if (control != null)
        {
            return true;
        }
                
        return false;
    }

    /**
     * Create the underlying control for the menu bar for this window. Subclasses
     * may override if necessary.
     *
     * @return the menu bar control
     */
    protected JMenuBar createMenuBarControl()
    {
        JMenuBar menuBar = menuBarCommandGroup.createMenuBar();
        // The bar is always created. Only its visibility follows the configurer.
        menuBarCommandGroup.setVisible(getWindowConfigurer().getShowMenuBar());
        return menuBar;
    }

    /**
     * Create the underlying control for the tool bar for this window. Subclasses may
     * override if necessary.
     *
     * @return the toolbar
     */
    protected JComponent createToolBarControl()
    {
        JComponent toolBar = toolBarCommandGroup.createToolBar();
        toolBarCommandGroup.setVisible(getWindowConfigurer().getShowToolBar());
        return toolBar;
    }

    /**
     * Create the underlying control for the status bar for this window. Subclasses may
     * override if necessary.
     *
     * @return the status bar
     */
    protected JComponent createStatusBarControl()
    {
        JComponent statusBar = statusBarCommandGroup.getControl();
        statusBarCommandGroup.setVisible(getWindowConfigurer().getShowStatusBar());
        return statusBar;
    }

   
    public void addPageListener(PageListener listener)
    {
        pageListeners.add(listener);
    }
    
    public void removePageListener(PageListener listener)
    {
        pageListeners.remove(listener);
    }

    /**
     * Create a new page instance.
     * <p>
     * If the descriptor supplies a page class, that class is instantiated; otherwise the
     * default application page prototype bean is used. Falls back to a DefaultApplicationPage
     * if either fails. Subclasses may override if necessary.
     *
     * @param descriptor page descriptor
     * @return new page
     */
    protected ApplicationPage createPage(PageDescriptor descriptor)
    {
        ApplicationPage page = null;
        if (descriptor instanceof PageDescriptorExt)
        {
            PageDescriptorExt descriptorExt = (PageDescriptorExt) descriptor;
            Class pageClass = descriptorExt.getPageClass();
            // A missing page class fails outside the try, so it is not replaced by the default
            // page.
            Assert.state(pageClass != null, "Page class to instantiate is not set");
            
            try 
            {
                // The page class needs a public constructor taking (ApplicationWindow,
                // PageDescriptor).
                Constructor ctor = pageClass.getConstructor(new Class[] {ApplicationWindow.class, PageDescriptor.class });
                Object o = BeanUtils.instantiateClass(ctor, new Object[] { this, descriptor });
                
                Assert.isTrue(o instanceof AbstractApplicationPage, "Page class '" + pageClass
                                    + "' was instantiated, but instance is not a AbstractApplicationPage!");
                page = (AbstractApplicationPage) o;
            }
            catch (Exception e)
            {
                // Any exception is caught here, including a missing constructor, a failed
                // instantiation or a non-AbstractApplicationPage result. In each case a
                // DefaultApplicationPage is used.
                e.printStackTrace();
                
                page = new DefaultApplicationPage(this, descriptor);
            }
        }
        else
        {
            try 
            {                
                // Only a missing bean definition falls back to a new DefaultApplicationPage. Other
                // bean lookup errors propagate.
                DefaultApplicationPage defPage = (DefaultApplicationPage) getServices().getBean(DEFAULT_APPLICATION_PAGE_BEAN_ID, DefaultApplicationPage.class);
                defPage.setApplicationWindow(this);
                defPage.setDescriptor(descriptor);
                page = defPage;
            }
            catch (NoSuchBeanDefinitionException e) 
            {
                e.printStackTrace();
                page = new DefaultApplicationPage(this, descriptor);
            }                     
        }
        
        // Every created page is recorded under its descriptor id, so close() will close it.
        pages.put(descriptor.getId(), page);
        return page;
    }

    
    public boolean close()
    {
        // The advisor can veto. In that case pages, frame and window manager registration are all
        // left untouched.
        boolean canClose = getAdvisor().onPreWindowClose(this);
        
        if (canClose)
        {            
            // Every cached page is closed, not just the current one. The map is cleared
            // afterwards.
            for (Iterator iterator = pages.keySet().iterator(); iterator.hasNext();) {
                String pageId = (String) iterator.next();
                
                ApplicationPage page = (ApplicationPage) pages.get(pageId);            
                page.close();                
            }       
            pages.clear();
            
            control.dispose();
            // After this, isControlCreated() returns false.
            control = null;

            if (windowManager != null)
            {
                windowManager.remove(this);
            }
            windowManager = null;
        }
        
        return canClose;
    }
    
    private String[] pageIds;
    
    public String[] getPageIds() {
        return pageIds;
    }

    /**
     * The array is stored and returned as given, without copying.
     */
    public void setPageIds(String[] ids) {
        pageIds = ids;
    }


}
