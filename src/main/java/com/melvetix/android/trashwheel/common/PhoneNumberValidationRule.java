/*
 * Saripaar rule behind the PhoneNumber annotation: it parses the field text with libphonenumber
 * and accepts it only if the parsed number is a valid number.
 */
package com.melvetix.android.trashwheel.common;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mobsandgeeks.saripaar.ContextualAnnotationRule;
import com.mobsandgeeks.saripaar.ValidationContext;

import java.util.Locale;

public class PhoneNumberValidationRule extends ContextualAnnotationRule<com.melvetix.android.trashwheel.common.PhoneNumber, String>
{
    private final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

    protected PhoneNumberValidationRule(ValidationContext validationContext, com.melvetix.android.trashwheel.common.PhoneNumber phoneNumber)
    {
        super(validationContext, phoneNumber);
    }

    @Override
    public boolean isValid(String data)
    {
        try
        {
            // Numbers written without a leading + are read as national numbers of the device
            // locale's country.
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(data, Locale.getDefault().getCountry());
            return phoneUtil.isValidNumber(phoneNumber);
        }
        catch(NumberParseException npe)
        {
            // Text that cannot be parsed at all counts as invalid instead of raising an error.
            return false;
        }
    }
}
