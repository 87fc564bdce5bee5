/*
 * Marks a field for phone-number checking by Saripaar, which runs PhoneNumberValidationRule on it
 * at runtime. The attributes follow the usual Saripaar set of message, empty-text, trim and
 * sequence options.
 */
package com.melvetix.android.trashwheel.common;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValidateUsing(PhoneNumberValidationRule.class)
@Retention(RetentionPolicy.RUNTIME)@Target(ElementType.FIELD)
public @interface PhoneNumber
{
    String message() default "This field is invalid";
    int messageResId() default -1;
    String emptyText() default "";
    int emptyTextResId() default -1;
    boolean trim() default false;
    int sequence() default -1;
}
