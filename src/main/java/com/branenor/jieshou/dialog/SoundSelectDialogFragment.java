package com.branenor.jieshou.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.branenor.jieshou.entity.GetDataListEntity;

/**
 * Opened for a tapped item of the explanation tab: shows the item's title.
 */
public class SoundSelectDialogFragment extends DialogFragment {
    private final GetDataListEntity mEntity;

    public SoundSelectDialogFragment(GetDataListEntity entity) {
        this.mEntity = entity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setMessage(mEntity.getTitle()).create();
    }
}
