/*
 * Shows the student evaluation layout; the fragment supplies only its layout id and adds no data
 * or listeners of its own.
 */
package com.selrifen.musicapp.fragment;

import com.selrifen.musicapp.R;
import com.selrifen.musicapp.base.BaseImmersionFragment;
import com.selrifen.musicapp.databinding.FragStudentEvaluateBinding;

public class StudentEvaluateFragment extends BaseImmersionFragment<FragStudentEvaluateBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.frag_student_evaluate;
    }
}
