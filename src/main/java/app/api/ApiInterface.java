/*
 * Declares the version server's HTTP endpoint, which Retrofit turns into a callable
 * Observable-based client.
 */
package app.api;

import java.util.List;

import io.reactivex.Observable;
import music.musiceditor.audioeditor.other.ModelAppVersion;
import retrofit2.http.GET;

/**
 * The version server's endpoints.
 */
public interface ApiInterface {
    @GET("version")
    Observable<List<ModelAppVersion>> checkVersion();
}
