/*
 * Result of a form validation pass: either Success, or Failed carrying the Saripaar errors that
 * caused it.
 */
package com.melvetix.android.trashwheel.common;

import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;

public interface ValidationEvent
{
    class Success implements ValidationEvent { }

    class Failed implements ValidationEvent
    {
        public final List<ValidationError> errors;

        public Failed(List<ValidationError> errors)
        {
            this.errors = errors;
        }
    }
}
