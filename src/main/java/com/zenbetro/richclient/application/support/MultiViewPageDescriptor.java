/*
 * Builds a page layout by adding one view for each configured descriptor, in list order.
 */
package com.zenbetro.richclient.application.support;

import java.util.List;

import org.springframework.beans.factory.BeanNameAware;
import org.springframework.richclient.application.PageLayoutBuilder;
import org.springframework.richclient.application.support.AbstractPageDescriptor;

public class MultiViewPageDescriptor extends AbstractPageDescriptor
        implements BeanNameAware
{

	private List viewDescriptors;

	public void setViewDescriptors(List viewDescriptors)
	{
		this.viewDescriptors = viewDescriptors;
	}

	public void buildInitialLayout(PageLayoutBuilder layout)
	{
		// The list must be set first, or this loop fails with a NullPointerException.
		for (int i = 0; i < viewDescriptors.size(); i++)
		{
			Object desc = viewDescriptors.get(i);
			System.out.println("MultiViewPageDescriptor :: buildInitialLayout   viewDescr = " + desc);
			// Each entry's toString result is used as the view id, so plain strings work directly.
			layout.addView(desc.toString());
		}
	}
}
