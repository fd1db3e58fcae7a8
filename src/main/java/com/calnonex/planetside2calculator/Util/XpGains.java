package com.calnonex.planetside2calculator.Util;

public class XpGains {

    private String name;

    private int expDrop;

    //The number of kills required to reach the requested number of certs with a dropped xp of the #expDrop value
    private int killCount;

    //The number of experience needed to earn a cert
    private int CertXp = 230;

    public XpGains(String gainName, int xpDrop,  int certs){
        this.name = gainName;
        this.expDrop = xpDrop;

        // Rounds up, so the kills reach the certs: 230 * 10 certs / 400 XP gives 6 kills, not 5. An
        // xpDrop of 0 throws ArithmeticException.
        this.killCount = (CertXp * certs + getExpDrop() - 1)/getExpDrop();
    }

    public int getKillCount(){
        return this.killCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getExpDrop() {
        return expDrop;
    }

}
