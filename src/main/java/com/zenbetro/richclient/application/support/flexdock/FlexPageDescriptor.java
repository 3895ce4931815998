/*
 * Describes a desktop page whose layout is built entirely by the inherited DesktopPageDescriptor
 * logic, while naming FlexApplicationPage as its page class.
 */
package com.zenbetro.richclient.application.support.flexdock;

import org.springframework.richclient.application.PageDescriptorExt;
import org.springframework.richclient.application.PageLayoutBuilder;
import org.springframework.richclient.application.support.DesktopPageDescriptor;

public class FlexPageDescriptor extends DesktopPageDescriptor implements PageDescriptorExt {
        
	public FlexPageDescriptor() {
    }

    /**
     * Delegates unchanged, so the initial layout is whatever the superclass builds from this
     * descriptor's settings.
     */
    public void buildInitialLayout(PageLayoutBuilder builder) {
    	super.buildInitialLayout(builder);    	
    }

    public Class getPageClass() {
        return FlexApplicationPage.class;
    }
    

    

}
