package se.dravavia.tesapp.tesrest.error;

/**
 * An error answer of the server, with its details converted to the type the caller expects.
 */
public class ApiError extends RuntimeException {
    public String name;
    public int statusCode;
    public Object details;

    public ApiError(ErrorResponse errorResponse) {
        super(errorResponse.message);
        name = errorResponse.name;
        statusCode = errorResponse.statusCode;
    }

    public Object getDetails() {
        return details;
    }
}
