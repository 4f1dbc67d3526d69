/*
 * EditText that can report its full text after every edit through a small listener interface.
 */
package cn.sollelin.library.base.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框: listeners get the whole current text after every change.
 */
public class ContentChangedEditText extends AppCompatEditText {

    public interface OnContentTextChangedListener {
        void onContentTextChanged(EditText editText, String content);
    }

    public ContentChangedEditText(Context context) {
        super(context);
    }

    public ContentChangedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addContentTextChangedListener(OnContentTextChangedListener listener) {
        // Each call adds another watcher, so a listener added twice is called twice per edit.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including text set in code.
                listener.onContentTextChanged(ContentChangedEditText.this, s.toString());
            }
        });
    }
}
