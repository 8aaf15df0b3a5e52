package com.draroria.sdk.data.room;

import java.util.UUID;

public class UpdateSessionVO {
    public static class Request {
        public String command = "updateSession";
        /**
         * Random 32-character tx; the reply carrying the same tx is matched to this request.
         */
        public String tx = UUID.randomUUID().toString().replaceAll("-", "");
        public String sessionToken;
        public SessionVO session;

        public Request() {
        }
    }

    public static class Response {
        public String command;
        public SessionVO session;
        public String tx;
    }
}
