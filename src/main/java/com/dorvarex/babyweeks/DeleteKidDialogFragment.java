/*
 * Builds the confirmation dialog for deleting a kid, titled with the display name derived from the
 * "name" argument, with OK wired to DeleteConfirmListener and Cancel to DeleteCancelListener.
 */
package com.dorvarex.babyweeks;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class DeleteKidDialogFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("This will remove all photo's of this kid stored in this app.")
               .setTitle("Delete kid " + AppUtils.getKidDisplayName(getActivity(), getArguments().getString("name")))
               .setPositiveButton(android.R.string.ok, new DeleteConfirmListener(this))
               .setNegativeButton(android.R.string.cancel, new DeleteCancelListener(this));
        // The arguments must carry "name" for the title and "driveId", which the confirm listener
        // reads.
        return builder.create();
    }
}
