package lecho.lib.hellocharts.model;

// SKELETON
public class Viewport {}
