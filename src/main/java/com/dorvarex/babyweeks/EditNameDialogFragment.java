/*
 * Dialog for entering a kid's name, built from the fragment_edit_name layout. The "name" argument
 * pre-fills the field unless it is the marker "NO_NAME_SET", in which case the field starts empty.
 * The Done and Cancel buttons are handled by NameDoneClickListener and CancelClickListener, which
 * read this fragment's package-visible fields and arguments.
 */
package com.dorvarex.babyweeks;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import lorriza.apps.babyweeks.R;

public class EditNameDialogFragment extends DialogFragment {
	EditText nameField;
	Button doneButton;
	Button cancelButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_edit_name, container);

		nameField = (EditText) view.findViewById(R.id.editTextName);
		doneButton = (Button) view.findViewById(R.id.doneButton);
		cancelButton = (Button) view.findViewById(R.id.cancelButton);

		final String originalName = getArguments().getString("name");
		if ( ! "NO_NAME_SET".equals(originalName) ) {
			nameField.setText(getArguments().getString("name"));
			// Puts the cursor at the end of the pre-filled name.
			nameField.setSelection(nameField.getText().length());
		} else {
			nameField.setText("");
		}

		// The original name, marker included, is passed on so that Done can skip the write when
		// nothing changed.
		doneButton.setOnClickListener(new NameDoneClickListener(this, originalName));
		cancelButton.setOnClickListener(new CancelClickListener(this));

		// Hides the title bar; requestFeature has to run before the dialog's content is set, which
		// is still the case in onCreateView.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return view;

	}

}
