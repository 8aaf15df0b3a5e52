/*
 * Represents one message with a command, code, body, token, receiver, channel and service id,
 * filled either through setters or through the nested Builder. getMessage parses a JSON string
 * into a Builder, fills defaults for absent keys and builds the result. It returns null when
 * parsing fails. Parsing of the nested channel object is handed to Channel.getChannel.
 */
package com.draroria.sdk.data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Message implements Serializable {
	/**
	 * A fixed serialVersionUID keeps Java-serialized instances readable across builds as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = -8100913285389377118L;
	private String command;
	private String code;
	private String body;
	private String token;
	private String receiver;
	private Channel channel;
	private String serviceId;
	
	/**
	 * Leaves every field null, so callers fill them through setters.
	 */
	public Message() {}
	
	private Message(Builder builder) {
		this.command = builder.command;
		this.code = builder.code;
		this.body = builder.body;
		this.token = builder.token;
		this.receiver = builder.receiver;
		this.channel = builder.channel;
		this.serviceId = builder.serviceId;
	}

	/**
	 * The command key is required, because org.json's getString throws JSONException when it is
	 * absent. That exception, and invalid JSON, make the method return null instead of a Message.
	 */
	public static Message getMessage(String jsonData) {
		JSONObject jsonObject = null;
		Message message = null;
		
		try {
			jsonObject = new JSONObject(jsonData);
			// A missing token becomes null. Missing code and body become "". Missing receiver,
			// serviceId and channel become null.
			Message.Builder builder = new Builder(!jsonObject.has("token") ? null : jsonObject.getString("token"))
					.command(jsonObject.getString("command") == null ? "" : jsonObject.getString("command"))
					.code(!jsonObject.has("code") ? "" : jsonObject.getString("code"))
					.body(!jsonObject.has("body") ? "" : jsonObject.getString("body"))
					.token(!jsonObject.has("token") ? null : jsonObject.getString("token"))
					.receiver(!jsonObject.has("receiver") ? null : jsonObject.getString("receiver"))
					.serviceId(!jsonObject.has("serviceId") ? null : jsonObject.getString("serviceId"))
					.channel(!jsonObject.has("channel") ? null : Channel.getChannel(jsonObject.getJSONObject("channel")));

			message = builder.build();
		} catch (JSONException e) {
			// The failure is only printed, so callers must check the returned value for null.
			e.printStackTrace();
		}
		
		return message;
	}
	
	public String getCommand() {
		return command;
	}
	
	public void setCommand(String command) {
		this.command = command;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
	
	public String getReceiver() {
		return receiver;
	}
	
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
	
	public Channel getChannel() {
		return channel;
	}
	
	public void setChannel(Channel channel) {
		this.channel = channel;
	}
	
	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	@Override
	public String toString() {
		return "Message{" +
				"command='" + command + '\'' +
				", code='" + code + '\'' +
				", body='" + body + '\'' +
				", token='" + token + '\'' +
				", receiver='" + receiver + '\'' +
				", channel=" + channel +
				", serviceId='" + serviceId + '\'' +
				'}';
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * Collects fields through chained calls that each return the same builder. build() copies them
	 * into a new Message, and fields never set stay null.
	 */
	public static class Builder {
		private String command;
		private String code;
		private String body;
		private String token;
		private String receiver;
		private Channel channel;
		private String serviceId;
		
		/**
		 * The token is the only constructor argument, and token() may overwrite it later.
		 */
		public Builder(String token) {
			this.token = token;
		}

		public Builder command(String command) {
			this.command = command;
			return this;
		}

		public Builder code(String code) {
			this.code = code;
			return this;
		}

		public Builder body(String body) {
			this.body = body;
			return this;
		}

		public Builder token(String token) {
			this.token = token;
			return this;
		}
		
		public Builder receiver(String receiver) {
			this.receiver = receiver;
			return this;
		}
		
		public Builder channel(Channel channel) {
			this.channel = channel;
			return this;
		}
		
		public Builder serviceId(String serviceId) {
			this.serviceId = serviceId;
			return this;
		}

		public Message build() {
			return new Message(this);
		}
	}
}
