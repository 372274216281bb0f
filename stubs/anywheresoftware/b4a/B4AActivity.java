// Stand-in for the runtime library's activity type, written from main's use of it.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
