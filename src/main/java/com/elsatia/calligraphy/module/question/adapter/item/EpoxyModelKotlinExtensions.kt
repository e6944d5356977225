package com.elsatia.calligraphy.module.question.adapter.item

import com.airbnb.epoxy.EpoxyController

/**
 * Unlike the other helpers this one is not inline, so each call allocates the lambda object.
 */
fun EpoxyController.wrongQuestionItem(modelInitializer: WrongQuestionItemModelBuilder.() -> Unit) {
    // Each helper builds the Epoxy-generated model, runs the lambda on it, then adds it to this
    // controller; the lambda must set an id, or Epoxy rejects the model.
    WrongQuestionItemModel_().apply {
        // Apply this function to the created model
        modelInitializer()
    }
            .addTo(this)
}

/**
 * Same pattern as the others: configure fully inside the lambda, since changes after addTo are not
 * part of this build.
 */
inline fun EpoxyController.questionOptionItem(modelInitializer: QuestionOptionItemModelBuilder.() -> Unit) {
    QuestionOptionItemModel_().apply {
        // Apply this function to the created model
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.questionGroupItem(modelInitializer: QuestionGroupItemModelBuilder.() -> Unit) {
    QuestionGroupItemModel_().apply {
        // Apply this function to the created model
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.wrongQuestionOptionItem(modelInitializer: WrongQuestionOptionItemModelBuilder.() -> Unit) {
    WrongQuestionOptionItemModel_().apply {
        // Apply this function to the created model
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.readQuestionItem(modelInitializer: ReadQuestionItemModelBuilder.() -> Unit) {
    ReadQuestionItemModel_().apply {
        // Apply this function to the created model
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.answerResultItem(modelInitializer: AnswerResultItemModelBuilder.() -> Unit) {
    AnswerResultItemModel_().apply {
        // Apply this function to the created model
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.wrongReadQuestionItem(modelInitializer: WrongReadQuestionItemModelBuilder.() -> Unit) {
    WrongReadQuestionItemModel_().apply {
        // Apply this function to the created model
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.wrongQuestionAnalyzeItem(modelInitializer: WrongQuestionAnalyzeItemModelBuilder.() -> Unit) {
    WrongQuestionAnalyzeItemModel_().apply {
        // Apply this function to the created model
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.answerCardReadItem(modelInitializer: AnswerCardReadItemModelBuilder.() -> Unit) {
    AnswerCardReadItemModel_().apply {
        // Apply this function to the created model
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.choiceQuestionItem(modelInitializer: ChoiceQuestionItemModelBuilder.() -> Unit) {
    ChoiceQuestionItemModel_().apply {
        // Apply this function to the created model
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.answerCardItem(modelInitializer: AnswerCardItemModelBuilder.() -> Unit) {
    AnswerCardItemModel_().apply {
        // Apply this function to the created model
        modelInitializer()
    }
            .addTo(this)
}
