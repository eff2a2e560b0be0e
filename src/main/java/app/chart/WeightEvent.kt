package app.chart

/**
 * What the weight progress screen asks of WeightProcessViewModel. The six page events move the
 * charts a page back or forward, each bound to one paging button by WeightProcessClickListener.
 */
sealed interface WeightEvent {

    /**
     * Shows the chart of another period.
     */
    data class ChangeMode(val mode: Tab) : WeightEvent {

        sealed interface Tab

        data object DailyTab : Tab

        data object WeeklyTab : Tab

        data object MonthlyTab : Tab
    }

    /** The daily chart's previous 30 days (button backDaily). */
    data object OpenWeightPicker : WeightEvent

    /** The daily chart's next 30 days (button nextDaily). */
    data object OpenGoalEditor : WeightEvent

    /** The weekly chart's previous six weeks (button backWeekly). */
    data object OpenUnitSettings : WeightEvent

    /** The weekly chart's next six weeks (button nextWeekly). */
    data object OpenReminder : WeightEvent

    /** The monthly chart's previous six months (button backMonthly). */
    data object OpenPremium : WeightEvent

    /** The monthly chart's next six months (button nextMonthly). */
    data object RefreshEvent : WeightEvent
}
