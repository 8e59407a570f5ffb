/*
 * Builds a dialog with a title, an optional message and at most one button through a nested
 * builder. create inflates the layout under the DefaultDialog style and fills in the texts. It
 * hides the button when no button text was given and returns the dialog without showing it. The
 * int overloads resolve string resources through the builder's context at the moment they are
 * called.
 */
package com.bridelia.net.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.net.R;

public class FaceDialog extends Dialog {

    public FaceDialog(Context context) {
        super(context);
    }

    public FaceDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class FaceDialogBuilder {
        private Context context;
        private String title;
        private String message;
        private String buttonText;
        /**
         * This resolves to DialogInterface.OnClickListener through Dialog. It receives the created
         * dialog and BUTTON_NEGATIVE when the button is tapped.
         */
        private OnClickListener buttonListener;

        public FaceDialogBuilder(Context context) {
            this.context = context;
        }

        public FaceDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public FaceDialogBuilder setMessage(int message) {
            this.message = context.getString(message);
            return this;
        }

        public FaceDialogBuilder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public FaceDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public FaceDialogBuilder setButton(int buttonText, OnClickListener listener) {
            this.buttonText = context.getString(buttonText);
            this.buttonListener = listener;
            return this;
        }

        public FaceDialogBuilder setButton(String buttonText, OnClickListener listener) {
            this.buttonText = buttonText;
            this.buttonListener = listener;
            return this;
        }

        public FaceDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final FaceDialog dialog = new FaceDialog(context, R.style.DefaultDialog);
            View layout = inflater.inflate(R.layout.widget_face_dialog, null);
            // The layout is added here and set again as content view below. setContentView
            // replaces what was added, so the layout remains the only content.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView)layout.findViewById(R.id.dialog_title)).setText(title);

            // Without button text, the button is hidden and any listener is ignored. With text but
            // no listener, the button shows but has no click handler.
            if (null != buttonText) {
                //set the button
                ((TextView)layout.findViewById(R.id.dialog_button)).setText(buttonText);

                if (null != buttonListener) {
                    layout.findViewById(R.id.dialog_button).setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The tap reports BUTTON_NEGATIVE and does not dismiss, so the
                                    // listener must close the dialog it receives.
                                    buttonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.dialog_button).setVisibility(View.GONE);
            }

            // set the message text
            if (null != message) {
                ((TextView)layout.findViewById(R.id.dialog_message)).setText(message);
            }

            dialog.setContentView(layout);
            return dialog;
        }
    }
}
