package se.dravavia.tesapp.tesrest.error;

import com.google.gson.JsonElement;

/**
 * The body of an error answer: the error's name, its HTTP status, a message and optional details.
 */
public class ErrorResponse {
    public String name;
    public int statusCode;
    public String message;
    public JsonElement details;
}
