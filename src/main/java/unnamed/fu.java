/*
 * Callback interface with two methods, each taking an fk menu; one also receives an
 * allMenusClosing flag, and the other returns a boolean.
 */
package unnamed;

public interface fu {
    void a(fk menu, boolean allMenusClosing);

    boolean b(fk menu);
}
