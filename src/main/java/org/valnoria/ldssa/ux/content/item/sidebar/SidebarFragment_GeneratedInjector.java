/*
 * Has no members; the sidebar fragment's component is cast to this type on attach.
 */
package org.valnoria.ldssa.ux.content.item.sidebar;

public interface SidebarFragment_GeneratedInjector {
}
