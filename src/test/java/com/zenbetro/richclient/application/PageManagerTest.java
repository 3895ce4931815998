/*
 * Tests PageManager using hand-built pages whose close() logs their id into the shared closed list
 * and returns a fixed answer. The first test checks that add returns the page id and that pages
 * are kept by id. It also checks that re-adding a present page or re-removing a missing id sends
 * no observer notification. The second test checks that closing a parent closes its own pages
 * before a sub-manager's, and that it stops when a page refuses.
 */
package com.zenbetro.richclient.application;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JComponent;

import org.junit.Test;
import org.springframework.richclient.application.ApplicationPage;

public class PageManagerTest {

    /**
     * Shared by every page that page() builds, in close order; the second test clears it between
     * its two close runs.
     */
    private List closed = new ArrayList();

    private ApplicationPage page(final String id, final boolean closes) {
        return new ApplicationPage() {
            public String getId() {
                return id;
            }

            public JComponent getControl() {
                return null;
            }

            public boolean close() {
                closed.add(id);
                return closes;
            }

            public void showView(String viewDescriptorId) {
            }
        };
    }

    @Test
    public void keepsPagesByIdAndNotifiesEachChange() {
        PageManager manager = new PageManager();
        final int[] notified = new int[1];
        manager.addObserver(new Observer() {
            public void update(Observable o, Object arg) {
                notified[0]++;
            }
        });
        ApplicationPage a = page("a", true);
        assertEquals("a", manager.add(a));
        manager.add(a);
        manager.add(page("b", true));
        // Two, not three: adding page a a second time must not notify.
        assertEquals(2, notified[0]);
        assertSame(a, manager.getPage("a"));
        assertEquals(2, manager.getPages().length);
        manager.remove("a");
        manager.remove("a");
        // Three: only the first remove of a counts, and the second remove of the missing id stays
        // silent.
        assertEquals(3, notified[0]);
        assertEquals(1, manager.size());
        assertNull(manager.getPage("a"));
    }

    @Test
    public void closesOwnPagesThenSubManagersUntilOneRefuses() {
        PageManager parent = new PageManager();
        PageManager child = new PageManager(parent);
        assertSame(parent, child.getParent());
        child.add(page("child", true));
        parent.add(page("parent", true));
        assertTrue(parent.close());
        assertEquals(Arrays.asList(new String[] { "parent", "child" }), closed);
        closed.clear();
        parent.add(page("refuses", false));
        assertFalse(parent.close());
        // The parent's refusing page ends the close before any page of the child is asked, so
        // closed stays without child.
        assertFalse(closed.contains("child"));
    }
}
