// Stands in for: one endpoint of the API server.
package standin;

/** Answers one path; the returned object becomes the answer's data (as JSON text). */
public interface Handler {
    Object handle(Call call) throws ApiError;
}
