/*
 * Plain mutable record of a campaign id, title, url and two long fields.
 */
package app.engagement;

public final class CampaignRecord {
    public long expiresAt;
    public long shownAt;
    public String campaignId;
    public String title;
    public String url;
}
