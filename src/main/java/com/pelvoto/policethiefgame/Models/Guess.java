package com.pelvoto.policethiefgame.Models;

/**
 * A suspect the police can pick: the player's name and the picture's drawable id.
 */
public class Guess {
    private String name;
    private int imgid;

    public Guess(String name, int imgid) {
        this.name = name;
        this.imgid = imgid;
    }

    public String getName() {
        return name;
    }

    public int getImgid() {
        return imgid;
    }
}
