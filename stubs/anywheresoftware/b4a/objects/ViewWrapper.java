// Stand-in for the runtime library's view wrapper: holds a view, places it and joins its tap to
// the <eventname>_click sub where that sub exists.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> {
	/** The id that the last created view got. */
	public static int lastId;
	private T view;

	protected abstract T createView(Context context);

	public void Initialize(final BA ba, String eventName) {
		setObject(createView(ba.context));
		view.setId(++lastId);
		// Only <eventname>_click is joined here; the runtime library's wrapper also joins
		// <eventname>_longclick where that sub exists.
		final String clickSub = eventName.toLowerCase(BA.cul) + "_click";
		if (ba.subExists(clickSub))
			view.setOnClickListener(v -> ba.raiseEvent(v, clickSub));
	}

	public void setObject(T view) {
		this.view = view;
	}

	public T getObject() {
		return view;
	}

	public void setTag(Object tag) {
		view.setTag(tag);
	}

	public Object getTag() {
		return view.getTag();
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public void setColor(int color) {
		view.setBackgroundColor(color);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}

	public void BringToFront() {
		view.bringToFront();
	}

	public void SendToBack() {
		ViewGroup parent = (ViewGroup) view.getParent();
		parent.removeView(view);
		parent.addView(view, 0);
	}

	// The place that AddView gave, known before any layout pass.
	public int getLeft() {
		return ((BALayout.LayoutParams) view.getLayoutParams()).left;
	}

	public int getTop() {
		return ((BALayout.LayoutParams) view.getLayoutParams()).top;
	}

	public int getWidth() {
		return view.getLayoutParams().width;
	}

	public int getHeight() {
		return view.getLayoutParams().height;
	}
}
