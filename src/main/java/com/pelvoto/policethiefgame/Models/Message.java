package com.pelvoto.policethiefgame.Models;

/**
 * A chat message, stored in the database as {name, msg}. The empty constructor is for reading it
 * back.
 */
public class Message {
    private String name;
    private String msg;

    public Message() {
    }

    public Message(String name, String msg) {
        this.name = name;
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public String getMsg() {
        return msg;
    }
}
