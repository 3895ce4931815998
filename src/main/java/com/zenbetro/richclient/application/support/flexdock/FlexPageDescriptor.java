package com.zenbetro.richclient.application.support.flexdock;

import org.springframework.richclient.application.PageLayoutBuilder;
import org.springframework.richclient.application.support.DesktopPageDescriptor;

public class FlexPageDescriptor extends DesktopPageDescriptor {
        
	public FlexPageDescriptor() {
    }

    public void buildInitialLayout(PageLayoutBuilder builder) {
    	super.buildInitialLayout(builder);    	
    }
    

    

}
