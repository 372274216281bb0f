// Stand-in for the runtime library's panel: a BALayout whose <eventname>_touch sub, where it
// exists, gets (action, x, y) and consumes the touch, so it reaches no view behind the panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
	@Override
	protected BALayout createView(Context context) {
		return new BALayout(context);
	}

	@Override
	public void Initialize(final BA ba, String eventName) {
		super.Initialize(ba, eventName);
		final String touchSub = eventName.toLowerCase(BA.cul) + "_touch";
		if (ba.subExists(touchSub)) {
			getObject().setOnTouchListener((v, event) -> {
				ba.raiseEvent(v, touchSub, event.getAction(), event.getX(), event.getY());
				return true;
			});
		}
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
}
