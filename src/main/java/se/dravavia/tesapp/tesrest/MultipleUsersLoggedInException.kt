/*
 * An unchecked exception whose message contains the phone number of the user reported as logged
 * in.
 */
package se.dravavia.tesapp.tesrest

class MultipleUsersLoggedInException(val phoneNumber: String) : RuntimeException("User with phone number: " + phoneNumber + " logged in")
