package com.draroria.sdk.data.room;

import java.util.UUID;

public class SubscribeVO {
    public static class Request {
        public String command = "subscribe";
        /**
         * Random 32-character tx; the reply carrying the same tx is matched to this request.
         */
        public String tx = UUID.randomUUID().toString().replaceAll("-", "");
        public boolean enable;
        public String target;

        public Request(boolean enable, String target) {
            this.enable = enable;
            this.target = target;
        }
    }

    public static class Response {
        public String command;
        public boolean enable;
        public String target;
        public String tx;
    }
}
