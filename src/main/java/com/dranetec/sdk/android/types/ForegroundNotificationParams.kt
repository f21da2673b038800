/*
 * Holds the settings for a foreground notification as 26 typed fields and turns them into bytes
 * and back. byteCount adds up each field's own size, print writes the fields one after another
 * into a shared ByteBuffer, and Parser reads them back from a buffer in the same order. The three
 * member lists and the constructor's parameter order must stay in step, because nothing in the
 * byte stream names the fields. Only position tells them apart.
 */
package com.dranetec.sdk.android.types

import java.nio.ByteBuffer

/**
 * Six fields are required: channelId, foregroundServiceBehavior, notificationId, ongoing, text and
 * title. The other twenty are wrapped in HTOptional. text and title use AndroidString, while the
 * other text fields use HTString.
 */
data class ForegroundNotificationParams(
    val badgeIconType: HTOptional<HTInt>,
    val category: HTOptional<HTString>,
    val channelId: HTString,
    val chronometerCountDown: HTOptional<HTBoolean>,
    val color: HTOptional<HTInt>,
    val colorized: HTOptional<HTBoolean>,
    val foregroundServiceBehavior: HTInt,
    val notificationId: HTInt,
    val importance: HTOptional<HTInt>,
    val largeIcon: HTOptional<HTInt>,
    val localOnly: HTOptional<HTBoolean>,
    val number: HTOptional<HTInt>,
    val ongoing: HTBoolean,
    val progress: HTOptional<NotificationProgress>,
    val settingsText: HTOptional<HTString>,
    val sortKey: HTOptional<HTString>,
    val soundUri: HTOptional<HTString>,
    val smallIcon: HTOptional<HTInt>,
    val subText: HTOptional<HTString>,
    val text: AndroidString,
    val ticker: HTOptional<HTString>,
    val title: AndroidString,
    val usesChronometer: HTOptional<HTBoolean>,
    val vibrate: HTOptional<HTList<HTLong>>,
    val visibility: HTOptional<HTInt>,
    val whenValue: HTOptional<HTLong>,
) : HTPrintable {

    /**
     * Adds up byteCount over the same 26 fields that print writes. The total equals what print
     * puts into the buffer only if each field's byteCount matches its own print.
     */
    override fun byteCount(): Int {
        return badgeIconType.byteCount() +
                category.byteCount() +
                channelId.byteCount() +
                chronometerCountDown.byteCount() +
                color.byteCount() +
                colorized.byteCount() +
                foregroundServiceBehavior.byteCount() +
                notificationId.byteCount() +
                importance.byteCount() +
                largeIcon.byteCount() +
                localOnly.byteCount() +
                number.byteCount() +
                ongoing.byteCount() +
                progress.byteCount() +
                settingsText.byteCount() +
                sortKey.byteCount() +
                soundUri.byteCount() +
                smallIcon.byteCount() +
                subText.byteCount() +
                text.byteCount() +
                ticker.byteCount() +
                title.byteCount() +
                usesChronometer.byteCount() +
                vibrate.byteCount() +
                visibility.byteCount() +
                whenValue.byteCount()
    }

    /**
     * Writes each field in declaration order, so where one field starts depends on the sizes of
     * all the fields before it. If a field is added, removed or moved here but not in
     * Parser.parse, every later field is read from the wrong bytes.
     */
    override fun print(buffer: ByteBuffer) {
        badgeIconType.print(buffer)
        category.print(buffer)
        channelId.print(buffer)
        chronometerCountDown.print(buffer)
        color.print(buffer)
        colorized.print(buffer)
        foregroundServiceBehavior.print(buffer)
        notificationId.print(buffer)
        importance.print(buffer)
        largeIcon.print(buffer)
        localOnly.print(buffer)
        number.print(buffer)
        ongoing.print(buffer)
        progress.print(buffer)
        settingsText.print(buffer)
        sortKey.print(buffer)
        soundUri.print(buffer)
        smallIcon.print(buffer)
        subText.print(buffer)
        text.print(buffer)
        ticker.print(buffer)
        // title comes after ticker, not next to text. Parser reads the two AndroidString fields at
        // the same two positions.
        title.print(buffer)
        usesChronometer.print(buffer)
        vibrate.print(buffer)
        visibility.print(buffer)
        whenValue.print(buffer)
    }

    /**
     * A stateless singleton that implements the package's generic Parser interface for this type.
     * Field parsers are built from nested parsers; for example, vibrate uses an HTList of HTLong
     * inside HTOptional.
     */
    object Parser : com.dranetec.sdk.android.types.Parser<ForegroundNotificationParams> {

        override fun parse(buffer: ByteBuffer): ForegroundNotificationParams {
            // The arguments are positional, so they follow the constructor's parameter order, and
            // each sub-parser reads from the same buffer in the order print wrote it. For example,
            // the two HTInt.Parser calls in a row fill foregroundServiceBehavior and then
            // notificationId. Swapping those two parameters in the constructor would silently swap
            // their values.
            return ForegroundNotificationParams(
                HTOptional.Parser(HTInt.Parser).parse(buffer),
                HTOptional.Parser(HTString.Parser).parse(buffer),
                HTString.Parser.parse(buffer),
                HTOptional.Parser(HTBoolean.Parser).parse(buffer),
                HTOptional.Parser(HTInt.Parser).parse(buffer),
                HTOptional.Parser(HTBoolean.Parser).parse(buffer),
                HTInt.Parser.parse(buffer),
                HTInt.Parser.parse(buffer),
                HTOptional.Parser(HTInt.Parser).parse(buffer),
                HTOptional.Parser(HTInt.Parser).parse(buffer),
                HTOptional.Parser(HTBoolean.Parser).parse(buffer),
                HTOptional.Parser(HTInt.Parser).parse(buffer),
                HTBoolean.Parser.parse(buffer),
                HTOptional.Parser(NotificationProgress.Parser).parse(buffer),
                HTOptional.Parser(HTString.Parser).parse(buffer),
                HTOptional.Parser(HTString.Parser).parse(buffer),
                HTOptional.Parser(HTString.Parser).parse(buffer),
                HTOptional.Parser(HTInt.Parser).parse(buffer),
                HTOptional.Parser(HTString.Parser).parse(buffer),
                AndroidString.Parser.parse(buffer),
                HTOptional.Parser(HTString.Parser).parse(buffer),
                AndroidString.Parser.parse(buffer),
                HTOptional.Parser(HTBoolean.Parser).parse(buffer),
                HTOptional.Parser(HTList.Parser(HTLong.Parser)).parse(buffer),
                HTOptional.Parser(HTInt.Parser).parse(buffer),
                HTOptional.Parser(HTLong.Parser).parse(buffer),
            )
        }
    }
}
