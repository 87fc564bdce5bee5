package melvetix.android.core.model.dispensary

/**
 * When a patient asks to be seen. value is the label shown in the picker; lowercased, it is what
 * the appointment request sends.
 */
enum class AppointmentTime(val value: String) {
    ASAP("ASAP"),
    MORNING("Morning"),
    AFTERNOON("Afternoon"),
    EVENING("Evening"),
}
