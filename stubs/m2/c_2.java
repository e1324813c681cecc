// Stand-in for the emoji key listener: hands every key event on to the wrapped listener.
package m2;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

public class c_2 implements KeyListener {
	private final KeyListener a;

	public c_2(KeyListener listener) {
		this.a = listener;
	}

	@Override
	public int getInputType() {
		return a.getInputType();
	}

	@Override
	public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
		return a.onKeyDown(view, text, keyCode, event);
	}

	@Override
	public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
		return a.onKeyUp(view, text, keyCode, event);
	}

	@Override
	public boolean onKeyOther(View view, Editable text, KeyEvent event) {
		return a.onKeyOther(view, text, event);
	}

	@Override
	public void clearMetaKeyState(View view, Editable content, int states) {
		a.clearMetaKeyState(view, content, states);
	}
}
