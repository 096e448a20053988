/*
 * Holds a player's profile and aggregate stats as Gson binds them by field name. Most figures are
 * strings, and isFollow is an int. Three nested lists carry the per-hero rows, per-weapon rows and
 * match history, which feed the matching list types in this package.
 */
package com.talvitia.sports.gsb3.model;

import java.util.List;

public class PlayerDetailInfoData {
    public String playerId;
    public String playerName;
    public String aliasTeam;
    public String fullNameTeam;
    public String playerPicUrl;
    public String division;
    public String country;
    /**
     * This is an int, unlike the other flags here, so a missing key reads as 0.
     */
    public int isFollow;
    public String countryLogo;
    public String win;
    public String lose;
    public String death;
    public String assists;
    public String mapRate;
    public String rating;
    public String adr;
    public String deathRound;
    public String killRound;
    public String assistsRound;
    public String headShotRate;
    public String mapCount;
    public String pround;
    public String impact;
    public String kast;
    public String warRate;
    public String adWR;
    public String teamLogo;
    public String position;
    public String roundCount;
    public String games;
    public String kills;
    public String killCount;
    public String deathCount;
    public String assistsCount;
    public String damage;
    public String damageAvg;
    public String damageMin;
    public String bearDamage;
    public String bearDamageAvg;
    public String bearDamageMin;
    public String goldPer;
    public String goldPerAvg;
    public String goldPerMin;
    public String soldierAvg;
    public String soldierMin;
    public String soldierSelfAvg;
    public String soldierSelfMin;
    public String kda;
    public String kpr;
    public String dpr;
    public String apr;
    public String damageRate;
    /**
     * Any of these three lists is null when its key is absent from the response, so check each one
     * before handing it to an adapter.
     */
    public List<PlayerDetailHeroData> heroList;
    public List<PlayerDetailWeaponData> weaponList;
    public List<PlayerDetailMatchRecord> matchRecord;

}
