/*
 * Confirmation dialog for removing a photo. OK passes to ConfirmDeleteClickListener, which deletes
 * the file named in the "uuid" argument, and Cancel passes to CancelDeleteClickListener, which
 * does nothing. Whoever shows the dialog must set that argument.
 */
package com.dorvarex.babyweeks;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class DeletePhotoDialogFragment extends DialogFragment
{

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Remove this picture of the kid, this cannot be undone.")
                .setTitle("Delete photo ")
                .setPositiveButton(android.R.string.ok, new ConfirmDeleteClickListener(this))
                .setNegativeButton(android.R.string.cancel, new CancelDeleteClickListener(this));
        return builder.create();
    }


}
