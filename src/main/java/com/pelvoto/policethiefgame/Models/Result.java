package com.pelvoto.policethiefgame.Models;

/**
 * One line of a turn's results: the player's name, this turn's points as text (such as
 * "+600 Soldier"), the role's drawable id and the player's running total.
 */
public class Result {
    private String name;
    private String score;
    private int imgid;
    private int scr;

    public Result(String name, String score, int imgid, int scr) {
        this.name = name;
        this.score = score;
        this.imgid = imgid;
        this.scr = scr;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public int getImgid() {
        return imgid;
    }

    public int getScr() {
        return scr;
    }
}
