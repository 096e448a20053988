package com.talvitia.sports.gsb1.data;

/**
 * An entry of the recommended-authors row under a news article. The row shows its layout only,
 * so the entry carries nothing of its own.
 */
public class AuthorBean {
}
