// Stand-in for the weather service that GetData asks (HeWeather data service 3.0), which can't be had
// here: an HTTP server on a free loopback port that answers /heweather/weather/free?city=NAME from the
// forecasts in stubs/weatherservice/forecasts.json.
package weatherservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;

public class WeatherService {
    private final HttpServer server;

    public WeatherService() throws IOException, JSONException {
        final JSONObject forecasts = new JSONObject(
                new String(Files.readAllBytes(Paths.get("stubs/weatherservice/forecasts.json")), "UTF-8"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/heweather/weather/free", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String city = URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8").replaceFirst("^city=", "");
                JSONArray days = forecasts.optJSONArray(city);
                String answer = days == null ? "{\"status\":\"unknown city\"}"
                        : "{\"status\":\"ok\",\"basic\":{\"city\":" + JSONObject.quote(city) + "},\"daily_forecast\":" + days + "}";
                byte[] body = ("{\"HeWeather data service 3.0\":[" + answer + "]}").getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
    }

    public String getHost() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
